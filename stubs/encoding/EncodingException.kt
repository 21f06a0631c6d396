// Stands in for the encoders library's encoding failure.
package encoding

class EncodingException(message: String) : Exception(message)
