package unnamed;

public interface ResultListener extends Callback {
}
