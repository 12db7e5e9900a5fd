/* Stand-in for a yylogger SDK class (the log-upload settings), passed to Logger's login. */
package e.q.u.h;

public class a {
}
