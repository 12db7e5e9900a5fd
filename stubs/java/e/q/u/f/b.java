/* Stand-in for a yylogger SDK class (the log-upload channel's settings), passed to Logger's login. */
package e.q.u.f;

public class b {
}
