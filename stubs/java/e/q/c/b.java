/*
 * Stand-in for the GSLB SDK's lookup result under the short name that the IM SDK's GSLBProxy calls
 * (the same thing as gslb.dns.model.DnsResult): c holds the host's addresses.
 */
package e.q.c;

public class b {
    public String[] c;
}
