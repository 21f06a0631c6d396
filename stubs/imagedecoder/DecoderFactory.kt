// Stands in for the media player's image decoder factory (no member is called through it).
package imagedecoder

interface DecoderFactory
