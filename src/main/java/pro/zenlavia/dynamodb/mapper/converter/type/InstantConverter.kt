/*
 * Stores java.time.Instant values as DynamoDB string attributes in ISO-8601 instant form. The same
 * ISO_INSTANT formatter is used in both directions, so a written value parses back to an equal
 * instant.
 */
package pro.zenlavia.dynamodb.mapper.converter.type

import java.time.Instant
import java.time.format.DateTimeFormatter
import kotlin.reflect.KClass
import kotlin.reflect.KType
import pro.zenlavia.dynamodb.mapper.KDynamoMapperReader
import pro.zenlavia.dynamodb.mapper.KDynamoMapperWriter
import pro.zenlavia.dynamodb.mapper.attribute.stringAttribute
import pro.zenlavia.dynamodb.mapper.converter.TypeConverter
import software.amazon.awssdk.services.dynamodb.model.AttributeValue

class InstantConverter : TypeConverter<Instant> {
    override fun type(): KClass<Instant> {
        return Instant::class
    }

    override fun read(reader: KDynamoMapperReader, attr: AttributeValue, kType: KType): Instant {
        // Parses the S field; text that ISO_INSTANT cannot parse throws a DateTimeParseException.
        return DateTimeFormatter.ISO_INSTANT.parse(attr.s(), Instant::from)
    }

    override fun write(writer: KDynamoMapperWriter, value: Any, kType: KType): AttributeValue {
        // Formatting always yields UTC with a trailing Z, and prints fractional seconds only when
        // they are nonzero.
        return stringAttribute(DateTimeFormatter.ISO_INSTANT.format(value as Instant))
    }
}
