package app.ui.main;
// provisional (popup)

import androidx.fragment.app.Fragment;

public class HomeFragment extends Fragment {
}
