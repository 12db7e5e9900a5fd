/*
 * Stand-in for the GSLB SDK's result of a lookup (see com.yy.gslbsdk.HttpDnsService).
 */
package gslb.dns.model;

public class DnsResult {
    public String[] ips;
}
