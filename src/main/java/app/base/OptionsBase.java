/*
 * The base options contract.
 */
package app.base;

public interface OptionsBase {
}
