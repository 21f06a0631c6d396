// Stands in for a media library object the one-argument adapter constructor holds by default (no member is called).
package media

class MediaDefaults
