/*
 * A link in a text: an annotated range holds it; a URL link opens its URL, a clickable link only calls its listener.
 * A listener holds the span and the context the link was set up with.
 */
package app.text

class AnnotatedRange(val item: Any, val start: Int, val end: Int)

sealed class TextLink(val listener: LinkListener?)

class UrlLink(val url: String, listener: LinkListener? = null) : TextLink(listener)

class ClickableLink(val tag: String, listener: LinkListener? = null) : TextLink(listener)

class LinkListener(val span: Any, val context: Any)
