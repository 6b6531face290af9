/*
 * Runs the same write-then-read round trip as the tests for one value per converter. For each
 * value it prints the value, its attribute and the value read back, with an equality flag instead
 * of assertions.
 */
package pro.zenlavia.dynamodb.mapper

import java.time.Instant
import java.util.UUID
import kotlin.reflect.typeOf
import pro.zenlavia.dynamodb.mapper.converter.type.BooleanConverter
import pro.zenlavia.dynamodb.mapper.converter.type.InstantConverter
import pro.zenlavia.dynamodb.mapper.converter.type.NumberConverter
import pro.zenlavia.dynamodb.mapper.converter.type.StringConverter
import pro.zenlavia.dynamodb.mapper.converter.type.UUIDConverter

/**
 * Writes one value of each type through its converter and reads it back.
 */
fun main() {
    val writer = KDynamoMapperWriter()
    val reader = KDynamoMapperReader()
    // The list's element type is inferred as a common supertype, so every converter is used
    // through the generic TypeConverter interface, and write takes the value as Any.
    val cases = listOf(
        Triple(BooleanConverter(), true, typeOf<Boolean>()),
        Triple(InstantConverter(), Instant.parse("2021-06-30T23:59:59.123Z"), typeOf<Instant>()),
        Triple(NumberConverter(), 12345678901L, typeOf<Long>()),
        Triple(StringConverter(), "hello", typeOf<String>()),
        Triple(UUIDConverter(), UUID.fromString("123e4567-e89b-12d3-a456-426614174000"), typeOf<UUID>()),
    )
    for ((converter, value, kType) in cases) {
        val attr = converter.write(writer, value, kType)
        val back = converter.read(reader, attr, kType)
        println("$value -> $attr -> $back (equal: ${back == value})")
    }
}
