package apiconverter.core.data.parse.annotation

import kotlin.reflect.KClass

/**
 * Names the type that a service method's response body is parsed into.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ParsedDataType(val clazz: KClass<*>)
