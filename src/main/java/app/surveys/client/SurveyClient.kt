/*
 * The survey client and the listener it tells about loaded surveys (none until set).
 */
package app.surveys.client

import app.surveys.listeners.SurveyListener

class SurveyClient(var listener: SurveyListener? = null)
