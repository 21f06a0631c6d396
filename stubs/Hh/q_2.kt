// Shrunk name of kotlinx.coroutines' FlowCollector, for Java callers.
package Hh

import kotlinx.coroutines.flow.FlowCollector

interface q_2 : FlowCollector<Any?>
