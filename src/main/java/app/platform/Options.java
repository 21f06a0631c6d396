/*
 * Joins the base options contract with the platform environment, adding no members.
 */
package app.platform;

import app.base.OptionsBase;

public interface Options extends OptionsBase, Environment {
}
