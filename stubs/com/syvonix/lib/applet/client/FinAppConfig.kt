/*
 * Stand-in for the SDK client's configuration, which the host app builds when it starts the
 * applet runtime (not on this machine). The reporter takes it but reads none of it.
 */
package com.syvonix.lib.applet.client

class FinAppConfig
