// Stand-in for AgentWeb's DefaultWebClient: only the choice of how links to other apps open.
package com.just.agentweb;

public class DefaultWebClient {

    /**
     * Only ASK here; AgentWeb's enum also has DERECT and DISALLOW.
     */
    public enum OpenOtherPageWays {
        ASK
    }
}
