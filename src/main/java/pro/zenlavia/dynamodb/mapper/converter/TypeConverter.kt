package pro.zenlavia.dynamodb.mapper.converter

import kotlin.reflect.KClass
import kotlin.reflect.KType
import pro.zenlavia.dynamodb.mapper.KDynamoMapperReader
import pro.zenlavia.dynamodb.mapper.KDynamoMapperWriter
import software.amazon.awssdk.services.dynamodb.model.AttributeValue

/**
 * Converts values of type [T] to and from DynamoDB attribute values.
 */
interface TypeConverter<T : Any> {
    fun type(): KClass<T>

    fun read(reader: KDynamoMapperReader, attr: AttributeValue, kType: KType): T

    /**
     * value is Any, not T, so write stays callable through a star-projected TypeConverter<*>.
     */
    fun write(writer: KDynamoMapperWriter, value: Any, kType: KType): AttributeValue
}
