/*
 * The signed-in user's session, a service FeatureDependencies injects (none of its members is called).
 */
package session

class UserSession
