/*
 * Unchecked exception carrying only a message; the tests expect it for BigDecimal.
 */
package pro.zenlavia.dynamodb.mapper

class UnknownTypeException(message: String) : RuntimeException(message)
