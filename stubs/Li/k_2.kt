// Shrunk name of app.support.factories.MultiCaseLambda (a target and a kind; kind 25 is a snapshot observer's notification pass).
package Li

typealias k_2 = app.support.factories.MultiCaseLambda<Any?>
