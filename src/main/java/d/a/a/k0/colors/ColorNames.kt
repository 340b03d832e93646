/*
 * Resolves a color name to a six-digit hex string with no leading "#", using a fixed table of
 * named colors kept in a shared map. The map starts empty and is filled lazily the first time
 * populate runs, and hexFor calls populate itself, so callers can look names up without any setup.
 * Lookups ignore case and surrounding whitespace but not inner spaces, so only the few spaced
 * forms listed in the table match with a space inside. A name that is not in the table yields null
 * instead of a fallback color.
 */
package d.a.a.k0.colors

import app.util.AppUtils.logMessage as log
import java.util.Locale

object ColorNames {
    /**
     * Keys are upper-case names and values are upper-case hex digits without a "#". The map is
     * public and mutable, so entries added or removed elsewhere change what hexFor returns.
     */
    val colors = HashMap<String, String>()
    /**
     * Fills the table once; calling it again is a no-op. Several names share one value, e.g. GRAY
     * and GREY both give "808080", and AQUA and CYAN both give "00FFFF".
     */
    fun populate() {
        // The emptiness check is the only guard against filling the table twice. If anything puts
        // even one entry into colors before the first call, the whole table is skipped and only
        // that entry is found.
        if (colors.size == 0) {
            colors["ALICEBLUE"] =         "F0F8FF"
            colors["ANTIQUEWHITE"] =     "FAEBD7"
            colors["AQUA"] =             "00FFFF"
            colors["AQUAMARINE"] =         "7FFFD4"
            colors["AZURE"] =             "F0FFFF"
            colors["BEIGE"] =             "F5F5DC"
            colors["BISQUE"] =             "FFE4C4"
            colors["BLACK"] =             "000000"
            colors["BLANCHEDALMOND"] =     "FFEBCD"
            colors["BLUE"] =             "0000FF"
            colors["BLUEVIOLET"] =         "8A2BE2"
            colors["BROWN"] =             "A52A2A"
            colors["BURLYWOOD"] =         "DEB887"
            colors["CADETBLUE"] =         "5F9EA0"
            colors["CHARTREUSE"] =         "7FFF00"
            colors["CHOCOLATE"] =         "D2691E"
            colors["CORAL"] =             "FF7F50"
            colors["CORNFLOWERBLUE"] =     "6495ED"
            colors["CORNSILK"] =         "FFF8DC"
            colors["CRIMSON"] =         "DC143C"
            colors["CYAN"] =             "00FFFF"
            colors["DARKBLUE"] =         "00008B"
            colors["DARKCYAN"] =         "008B8B"
            colors["DARKGOLDENROD"] =     "B8860B"
            colors["DARKGRAY"] =         "A9A9A9"
            // Gray names appear in both spellings with identical values, so either spelling
            // resolves to the same hex.
            colors["DARKGREY"] =         "A9A9A9"
            colors["DARKGREEN"] =         "006400"
            colors["DARKKHAKI"] =         "BDB76B"
            colors["DARKMAGENTA"] =     "8B008B"
            colors["DARKOLIVEGREEN"] =     "556B2F"
            colors["DARKORANGE"] =         "FF8C00"
            colors["DARKORCHID"] =         "9932CC"
            colors["DARKRED"] =         "8B0000"
            colors["DARKSALMON"] =         "E9967A"
            colors["DARKSEAGREEN"] =     "8FBC8F"
            colors["DARKSLATEBLUE"] =     "483D8B"
            colors["DARKSLATEGRAY"] =     "2F4F4F"
            colors["DARKSLATEGREY"] =     "2F4F4F"
            colors["DARKTURQUOISE"] =     "00CED1"
            colors["DARKVIOLET"] =         "9400D3"
            colors["DEEPPINK"] =         "FF1493"
            colors["DEEPSKYBLUE"] =     "00BFFF"
            colors["DIMGRAY"] =         "696969"
            colors["DIMGREY"] =         "696969"
            colors["DODGERBLUE"] =         "1E90FF"
            colors["FIREBRICK"] =         "B22222"
            colors["FLORALWHITE"] =     "FFFAF0"
            colors["FORESTGREEN"] =     "228B22"
            colors["FUCHSIA"] =         "FF00FF"
            colors["GAINSBORO"] =         "DCDCDC"
            colors["GHOSTWHITE"] =         "F8F8FF"
            colors["GOLD"] =             "FFD700"
            colors["GOLDENROD"] =         "DAA520"
            colors["GRAY"] =             "808080"
            colors["GREY"] =             "808080"
            colors["GREEN"] =             "008000"
            colors["GREENYELLOW"] =     "ADFF2F"
            colors["HONEYDEW"] =         "F0FFF0"
            colors["HOTPINK"] =         "FF69B4"
            colors["INDIANRED"] =         "CD5C5C"
            colors["INDIGO"] =             "4B0082"
            colors["IVORY"] =             "FFFFF0"
            colors["KHAKI"] =             "F0E68C"
            colors["LAVENDER"] =         "E6E6FA"
            colors["LAVENDERBLUSH"] =     "FFF0F5"
            colors["LAWNGREEN"] =         "7CFC00"
            colors["LEMONCHIFFON"] =     "FFFACD"
            colors["LIGHTBLUE"] =         "ADD8E6"
            colors["LIGHTCORAL"] =         "F08080"
            colors["LIGHTCYAN"] =         "E0FFFF"
            colors["LIGHTGOLDENRODYELLOW"] =     "FAFAD2"
            colors["LIGHTGRAY"] =         "D3D3D3"
            colors["LIGHTGREY"] =         "D3D3D3"
            colors["LIGHTGREEN"] =         "90EE90"
            colors["LIGHTPINK"] =         "FFB6C1"
            colors["LIGHTSALMON"] =     "FFA07A"
            colors["LIGHTSEAGREEN"] =     "20B2AA"
            colors["LIGHTSKYBLUE"] =     "87CEFA"
            colors["LIGHTSLATEGRAY"] =     "778899"
            colors["LIGHTSLATEGREY"] =     "778899"
            colors["LIGHTSTEELBLUE"] =     "B0C4DE"
            colors["LIGHTYELLOW"] =     "FFFFE0"
            colors["LIME"] =             "00FF00"
            colors["LIMEGREEN"] =         "32CD32"
            colors["LINEN"] =             "FAF0E6"
            colors["MAGENTA"] =         "FF00FF"
            colors["MAROON"] =             "800000"
            colors["MEDIUMAQUAMARINE"] =     "66CDAA"
            colors["MEDIUMBLUE"] =         "0000CD"
            colors["MEDIUMORCHID"] =     "BA55D3"
            colors["MEDIUMPURPLE"] =     "9370DB"
            colors["MEDIUMSEAGREEN"] =     "3CB371"
            colors["MEDIUMSLATEBLUE"] =     "7B68EE"
            colors["MEDIUMSPRINGGREEN"] =     "00FA9A"
            colors["MEDIUMTURQUOISE"] =     "48D1CC"
            colors["MEDIUMVIOLETRED"] =     "C71585"
            colors["MIDNIGHTBLUE"] =     "191970"
            colors["MINTCREAM"] =         "F5FFFA"
            colors["MISTYROSE"] =         "FFE4E1"
            colors["MOCCASIN"] =         "FFE4B5"
            colors["NAVAJOWHITE"] =     "FFDEAD"
            colors["NAVY"] =             "000080"
            colors["OLDLACE"] =         "FDF5E6"
            colors["OLIVE"] =             "808000"
            colors["OLIVEDRAB"] =         "6B8E23"
            colors["ORANGE"] =             "FFA500"
            colors["ORANGERED"] =         "FF4500"
            colors["ORCHID"] =             "DA70D6"
            colors["PALEGOLDENROD"] =     "EEE8AA"
            colors["PALEGREEN"] =         "98FB98"
            colors["PALETURQUOISE"] =     "AFEEEE"
            colors["PALEVIOLETRED"] =     "DB7093"
            colors["PAPAYAWHIP"] =         "FFEFD5"
            colors["PEACHPUFF"] =         "FFDAB9"
            colors["PERU"] =             "CD853F"
            colors["PINK"] =             "FFC0CB"
            colors["PLUM"] =             "DDA0DD"
            colors["POWDERBLUE"] =         "B0E0E6"
            colors["PURPLE"] =             "800080"
            colors["RED"] =             "FF0000"
            colors["ROSYBROWN"] =         "BC8F8F"
            colors["ROYALBLUE"] =         "4169E1"
            colors["SADDLEBROWN"] =     "8B4513"
            colors["SALMON"] =             "FA8072"
            colors["SANDYBROWN"] =         "F4A460"
            colors["SEAGREEN"] =         "2E8B57"
            colors["SEASHELL"] =         "FFF5EE"
            colors["SIENNA"] =             "A0522D"
            colors["SILVER"] =             "C0C0C0"
            colors["SKYBLUE"] =         "87CEEB"
            colors["SLATEBLUE"] =         "6A5ACD"
            colors["SLATEGRAY"] =         "708090"
            colors["SLATEGREY"] =         "708090"
            colors["SNOW"] =             "FFFAFA"
            colors["SPRINGGREEN"] =         "00FF7F"
            // Spaced variants exist only for these few names. For example, "spring green" matches
            // here, but "dark blue" does not match DARKBLUE, because the lookup never strips inner
            // spaces.
            colors["SPRING GREEN"] =     "00FF7F"
            colors["STEELBLUE"] =         "4682B4"
            colors["STEEL BLUE"] =         "4682B4"
            colors["TAN"] =             "D2B48C"
            colors["TEAL"] =             "008080"
            colors["THISTLE"] =         "D8BFD8"
            colors["TOMATO"] =             "FF6347"
            colors["TURQUOISE"] =         "40E0D0"
            colors["VIOLET"] =             "EE82EE"
            colors["WHEAT"] =             "F5DEB3"
            colors["WHITE"] =             "FFFFFF"
            colors["WHITESMOKE"] =         "F5F5F5"
            colors["WHITE SMOKE"] =         "F5F5F5"
            colors["YELLOW"] =             "FFFF00"
            colors["YELLOWGREEN"] =     "9ACD32"
            colors["YELLOW GREEN"] =     "9ACD32";
        }
    }

    /**
     * Returns the hex string for a name, or null when the name is unknown. Blank input trims to an
     * empty key, which is never stored, so it also returns null. Example: "  Steel Blue " is
     * trimmed to "Steel Blue", upper-cased to "STEEL BLUE", and returns "4682B4".
     */
    fun hexFor(name: String): String? {
        populate()
        // The logged text is upper-cased but not trimmed, so it can differ from the key that is
        // actually looked up.
        log("colomappsing check " + name.toUpperCase(Locale.US))
        // Trimming happens before upper-casing, and Locale.US keeps the case mapping stable. Under
        // a Turkish default locale, "lightpink" would otherwise upper-case its "i" to a dotted
        // capital and miss the LIGHTPINK key.
        return colors[name.trim().toUpperCase(Locale.US)]
    }
}
