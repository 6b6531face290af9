/*
 * Converts Kotlin Boolean values to and from DynamoDB BOOL attribute values by pairing a read of
 * the attribute's bool field with a write through booleanAttribute.
 */
package pro.zenlavia.dynamodb.mapper.converter.type

import kotlin.reflect.KClass
import kotlin.reflect.KType
import pro.zenlavia.dynamodb.mapper.KDynamoMapperReader
import pro.zenlavia.dynamodb.mapper.KDynamoMapperWriter
import pro.zenlavia.dynamodb.mapper.attribute.booleanAttribute
import pro.zenlavia.dynamodb.mapper.converter.TypeConverter
import software.amazon.awssdk.services.dynamodb.model.AttributeValue

class BooleanConverter : TypeConverter<Boolean> {
    override fun type(): KClass<Boolean> {
        return Boolean::class
    }

    override fun read(reader: KDynamoMapperReader, attr: AttributeValue, kType: KType): Boolean {
        return attr.bool()
    }

    /**
     * The value arrives as Any, so the cast requires the caller to hand this converter only
     * Boolean values.
     */
    override fun write(writer: KDynamoMapperWriter, value: Any, kType: KType): AttributeValue {
        return booleanAttribute(value as Boolean)
    }
}
