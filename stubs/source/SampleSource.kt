// Stands in for the media library's sample source type (named only, no members called).
package source

interface SampleSource
