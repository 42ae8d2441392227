/*
 * Mutable holder of a StateNode reference and four int fields.
 */
package unnamed;

public final class ConnectionState {
    public StateNode node;
    public int first;
    public int second;
    public int third;
    public int fourth;
}
