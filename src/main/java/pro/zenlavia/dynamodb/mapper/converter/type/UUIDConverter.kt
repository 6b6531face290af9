/*
 * Stores java.util.UUID values as DynamoDB S attributes in the canonical hyphenated text form, so
 * they round-trip through UUID.toString and UUID.fromString.
 */
package pro.zenlavia.dynamodb.mapper.converter.type

import java.util.UUID
import kotlin.reflect.KClass
import kotlin.reflect.KType
import pro.zenlavia.dynamodb.mapper.KDynamoMapperReader
import pro.zenlavia.dynamodb.mapper.KDynamoMapperWriter
import pro.zenlavia.dynamodb.mapper.attribute.stringAttribute
import pro.zenlavia.dynamodb.mapper.converter.TypeConverter
import software.amazon.awssdk.services.dynamodb.model.AttributeValue

class UUIDConverter : TypeConverter<UUID> {
    override fun read(reader: KDynamoMapperReader, attr: AttributeValue, kType: KType): UUID {
        // fromString throws IllegalArgumentException when the stored text is not a valid UUID
        // string.
        return UUID.fromString(attr.s())
    }

    override fun write(writer: KDynamoMapperWriter, value: Any, kType: KType): AttributeValue {
        return stringAttribute((value as UUID).toString())
    }

    override fun type(): KClass<UUID> {
        return UUID::class
    }
}
