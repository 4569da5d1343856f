package unnamed;

/**
 * A fragment that always has a presenter, like BaseMvpActivity.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment<T> {

    @Override
    public abstract T createPresenter();
}
