/*
 * Stand-in for the GSLB SDK's result of a lookup (see com.yy.gslbsdk.HttpDnsService).
 */
package gslb.dns.model;

public class DnsResult {
    public String[] ips;
    /** The same addresses under the SDK's short name. */
    public String[] c;
}
