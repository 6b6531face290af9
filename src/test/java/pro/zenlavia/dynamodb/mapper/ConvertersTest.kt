/*
 * Checks each converter by writing a value, comparing the result with the expected AttributeValue,
 * then reading it back and checking both equality and runtime class. Further cases call
 * NumberConverter's string-based read with declared types it must reject, and give the Instant and
 * UUID converters malformed text.
 */
package pro.zenlavia.dynamodb.mapper

import java.math.BigDecimal
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.UUID
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import pro.zenlavia.dynamodb.mapper.converter.TypeConverter
import pro.zenlavia.dynamodb.mapper.converter.type.BooleanConverter
import pro.zenlavia.dynamodb.mapper.converter.type.InstantConverter
import pro.zenlavia.dynamodb.mapper.converter.type.NumberConverter
import pro.zenlavia.dynamodb.mapper.converter.type.StringConverter
import pro.zenlavia.dynamodb.mapper.converter.type.UUIDConverter
import software.amazon.awssdk.services.dynamodb.model.AttributeValue

class ConvertersTest {
    /**
     * Reader and writer have no members, so one shared pair serves every test.
     */
    private val writer = KDynamoMapperWriter()
    private val reader = KDynamoMapperReader()

    /**
     * The same kType goes to both write and read, so the read side can choose its result type from
     * the declared type rather than from the attribute.
     */
    private fun roundTrip(converter: TypeConverter<*>, value: Any, kType: KType, expected: AttributeValue) {
        val attr = converter.write(writer, value, kType)
        assertEquals(expected, attr)
        val back = converter.read(reader, attr, kType)
        assertEquals(value, back)
        // Equality alone could pass for a value of another class that compares equal, so the class
        // is checked too.
        assertEquals(value::class, back::class)
    }

    private fun s(text: String) = AttributeValue.fromS(text)

    @Test
    fun booleanIsStoredAsBool() {
        roundTrip(BooleanConverter(), true, typeOf<Boolean>(), AttributeValue.fromBool(true))
    }

    @Test
    fun instantIsStoredAsIsoText() {
        val instant = Instant.parse("2021-06-30T23:59:59.123Z")
        roundTrip(InstantConverter(), instant, typeOf<Instant>(), s("2021-06-30T23:59:59.123Z"))
    }

    @Test
    fun numberIsStoredAsN() {
        // 12345678901 is above Int's maximum of 2147483647, so a correct round trip shows the
        // value was kept as a Long.
        roundTrip(NumberConverter(), 12345678901L, typeOf<Long>(), AttributeValue.fromN("12345678901"))
    }

    @Test
    fun stringIsStoredAsS() {
        roundTrip(StringConverter(), "hello", typeOf<String>(), s("hello"))
    }

    @Test
    fun uuidIsStoredAsHyphenatedText() {
        val text = "123e4567-e89b-12d3-a456-426614174000"
        roundTrip(UUIDConverter(), UUID.fromString(text), typeOf<UUID>(), s(text))
    }

    @Test
    fun numberParserFollowsDeclaredType() {
        val converter = NumberConverter()
        assertIs<Long>(converter.read("7", typeOf<Long>()))
        // 300 is outside Byte's range of -128 to 127, so the test expects a parse error instead of
        // a wrapped value.
        assertFailsWith<NumberFormatException> { converter.read("300", typeOf<Byte>()) }
        // A fractional string must not be accepted for an integer type.
        assertFailsWith<NumberFormatException> { converter.read("1.5", typeOf<Int>()) }
        // BigDecimal is a Number, yet the test expects UnknownTypeException here rather than a
        // parse error.
        assertFailsWith<UnknownTypeException> { converter.read("1", typeOf<BigDecimal>()) }
    }

    @Test
    fun malformedTextIsRejected() {
        assertFailsWith<DateTimeParseException> { InstantConverter().read(reader, s("yesterday"), typeOf<Instant>()) }
        // The test expects the same exception type that UUID.fromString throws for text it cannot
        // parse.
        assertFailsWith<IllegalArgumentException> { UUIDConverter().read(reader, s("not-a-uuid"), typeOf<UUID>()) }
    }
}
