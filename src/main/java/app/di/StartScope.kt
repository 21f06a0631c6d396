/*
 * What registration callbacks run on when the app's dependencies are set up.
 */
package app.di

class StartScope(@JvmField val registry: Registry)
