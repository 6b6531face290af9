/*
 * Maps Kotlin String properties to DynamoDB S attributes one to one, reading the attribute's s
 * field and writing through stringAttribute with no trimming or other change.
 */
package pro.zenlavia.dynamodb.mapper.converter.type

import kotlin.reflect.KClass
import kotlin.reflect.KType
import pro.zenlavia.dynamodb.mapper.KDynamoMapperReader
import pro.zenlavia.dynamodb.mapper.KDynamoMapperWriter
import pro.zenlavia.dynamodb.mapper.attribute.stringAttribute
import pro.zenlavia.dynamodb.mapper.converter.TypeConverter
import software.amazon.awssdk.services.dynamodb.model.AttributeValue

class StringConverter : TypeConverter<String> {
    override fun type(): KClass<String> {
        return String::class
    }

    override fun read(reader: KDynamoMapperReader, attr: AttributeValue, kType: KType): String {
        return attr.s()
    }

    /**
     * The cast relies on the dispatching code handing only String values to this converter.
     */
    override fun write(writer: KDynamoMapperWriter, value: Any, kType: KType): AttributeValue {
        return stringAttribute(value as String)
    }
}
