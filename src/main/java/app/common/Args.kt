// Reads presentation arguments from the args map a step hands over.
package app.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.OverlayStyle

/** The entry under key when it is a whole number (Int or Long), else null. */
fun readInt(key: String, args: Map<String, Any?>?): Number? =
    when (val value = args?.get(key)) {
        is Int, is Long -> value as Number
        else -> null
    }

/**
 * The style map under key: backgroundColor ("#RRGGBB" or "#AARRGGBB"), cornerRadius and padding (dp),
 * colors (a list of colours). Missing or unreadable entries keep their defaults.
 */
fun readStyle(key: String, args: Map<String, Any?>?): OverlayStyle {
    val map = args?.get(key) as? Map<*, *> ?: return OverlayStyle()
    val default = OverlayStyle()
    return OverlayStyle(
        backgroundColor = readColor(map["backgroundColor"]) ?: default.backgroundColor,
        cornerRadius = (map["cornerRadius"] as? Number)?.toFloat()?.dp ?: default.cornerRadius,
        padding = (map["padding"] as? Number)?.toFloat()?.dp ?: default.padding,
        colors = (map["colors"] as? List<*>)?.mapNotNull(::readColor)?.takeIf { it.isNotEmpty() } ?: default.colors,
    )
}

private fun readColor(value: Any?): Color? {
    val hex = (value as? String)?.removePrefix("#") ?: return null
    val bits = hex.toLongOrNull(16) ?: return null
    return when (hex.length) {
        6 -> Color(0xFF000000L or bits)
        8 -> Color(bits)
        else -> null
    }
}
