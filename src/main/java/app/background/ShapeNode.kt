/*
 * A node that draws a background in a shape.
 */
package app.background

import androidx.compose.ui.graphics.Shape

class ShapeNode(val shape: Shape)
