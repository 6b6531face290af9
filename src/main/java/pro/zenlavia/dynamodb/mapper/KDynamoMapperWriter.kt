package pro.zenlavia.dynamodb.mapper

/**
 * Handed to [pro.zenlavia.dynamodb.mapper.converter.TypeConverter.write].
 */
class KDynamoMapperWriter
