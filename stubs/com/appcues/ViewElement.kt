// Stands in for the experience SDK's captured view element: bounds in dp, an optional selector, children.
package com.appcues

class ViewElement(val x: Int, val y: Int, val width: Int, val height: Int, val selector: Any?, val children: List<ViewElement>?)
