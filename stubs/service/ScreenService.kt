// Stand-in for the service an entry screen is given (no member is called).
package service

interface ScreenService
