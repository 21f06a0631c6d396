// Shrunk name of the experience SDK's logging levels.
package U5

enum class s_2 { NONE, INFO }
