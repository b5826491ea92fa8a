/*
 * Single no-argument callback that implementers receive through onModSelect.
 */
package alvobex.mod.cda.interfaces;

public interface ModSelectListener {
    void onModSelect();
}
