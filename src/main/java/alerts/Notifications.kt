/*
 * The app's notifications, a service FeatureDependencies injects (none of its members is called).
 */
package alerts

class Notifications
