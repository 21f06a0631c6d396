// Readable name of the project's ActionLambda (app.functions).
package actions

typealias ActionLambda = app.functions.ActionLambda
