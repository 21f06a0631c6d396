// Stands in for the camera library's session settings (no member called).
package session

class SessionSettings
