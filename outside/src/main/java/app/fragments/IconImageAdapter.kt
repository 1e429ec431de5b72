package app.fragments

import app.model.UrlTypes

/**
 * Although typed as Any?, reading always returns Teacher2 and writing casts to it.
 */
object IconImageAdapter : A3.b_2<Any?> {
    @JvmField
    val FIELD_NAMES = listOf("iconImageUrl")

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): Any? {
        var iconImageUrl: String? = null
        loop@ while (true) {
            when (reader.n1(FIELD_NAMES)) {
                0 -> iconImageUrl = customScalarAdapters.e<String>(UrlTypes.url).b(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        return LiveCafeOrderFields.Teacher2(iconImageUrl = iconImageUrl!!)
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: Any?) {
        // Any other value, including null, fails this cast.
        val teacher = value as LiveCafeOrderFields.Teacher2
        writer.v("iconImageUrl")
        customScalarAdapters.e<String>(UrlTypes.url).a(writer, customScalarAdapters, teacher.iconImageUrl)
    }
}
