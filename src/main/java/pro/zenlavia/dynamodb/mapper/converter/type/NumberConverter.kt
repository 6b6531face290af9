/*
 * Maps Kotlin numeric types to DynamoDB N attributes, which carry numbers as decimal text. Writing
 * accepts any Number, but reading needs kType because the text alone does not say which Kotlin
 * type to build.
 */
package pro.zenlavia.dynamodb.mapper.converter.type

import kotlin.reflect.KClass
import kotlin.reflect.KType
import pro.zenlavia.dynamodb.mapper.KDynamoMapperReader
import pro.zenlavia.dynamodb.mapper.KDynamoMapperWriter
import pro.zenlavia.dynamodb.mapper.UnknownTypeException
import pro.zenlavia.dynamodb.mapper.attribute.numberAttribute
import pro.zenlavia.dynamodb.mapper.converter.TypeConverter
import software.amazon.awssdk.services.dynamodb.model.AttributeValue

class NumberConverter : TypeConverter<Number> {
    override fun type(): KClass<Number> {
        return Number::class
    }

    override fun read(reader: KDynamoMapperReader, attr: AttributeValue, kType: KType): Number {
        return read(attr.n(), kType)
    }

    /**
     * Picks the parser from the declared classifier. For example, "300" read as Byte throws
     * NumberFormatException because it exceeds 127, and "1.5" read as Int also throws. Any other
     * classifier, such as BigDecimal or Number itself, raises UnknownTypeException.
     */
    fun read(str: String, kType: KType): Number {
        return when (kType.classifier) {
            Byte::class -> str.toByte()
            Short::class -> str.toShort()
            Int::class -> str.toInt()
            Long::class -> str.toLong()
            Float::class -> str.toFloat()
            Double::class -> str.toDouble()
            else -> throw UnknownTypeException("Unknown type: ${kType.classifier}")
        }
    }

    override fun write(writer: KDynamoMapperWriter, value: Any, kType: KType): AttributeValue {
        return numberAttribute(value as Number)
    }
}
