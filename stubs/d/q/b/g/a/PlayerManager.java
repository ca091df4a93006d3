// Stand-in for the ex player SDK (d.q.b.g.a, not served): the player manager that a becoming-noisy broadcast pauses.
package d.q.b.g.a;

public interface PlayerManager {
    void pause();
}
