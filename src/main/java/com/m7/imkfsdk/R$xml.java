/*
 * Integer identifiers for three XML resources, in consecutive ascending order.
 */
package com.m7.imkfsdk;

public final class R$xml {
    public static final int ykfsdk_file_paths = 2132017163;
    public static final int ykfsdk_mimetypes = 2132017164;
    public static final int ykfsdk_network_security_config = 2132017165;
}
