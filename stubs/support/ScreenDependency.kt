// Stand-in for a dependency an entry screen is given (no member is called).
package support

interface ScreenDependency
