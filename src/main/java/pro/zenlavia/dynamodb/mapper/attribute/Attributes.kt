/*
 * Builds DynamoDB attribute values from Kotlin booleans, strings and numbers.
 */
package pro.zenlavia.dynamodb.mapper.attribute

import software.amazon.awssdk.services.dynamodb.model.AttributeValue

fun booleanAttribute(value: Boolean): AttributeValue {
    return AttributeValue.fromBool(value)
}

fun stringAttribute(value: String): AttributeValue {
    return AttributeValue.fromS(value)
}

/**
 * Any Number goes through toString, so 12345678901L becomes N "12345678901".
 */
fun numberAttribute(value: Number): AttributeValue {
    return AttributeValue.fromN(value.toString())
}
