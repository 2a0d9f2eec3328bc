/*
 * Shows one profile card, with name, city, number, age, interest and picture, picked at random
 * from a fixed in-code list each time the view is created. onCreateView resets listData, calls
 * prepareData to fill it and get an index, then binds the chosen entry's fields to the text views
 * and image. Each new view draws independently, so the same profile can come up more than once.
 */
package hd.Top.numberdiary.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hd.Top.numberdiary.R;
import hd.Top.numberdiary.models.data;

import java.util.ArrayList;
import java.util.Random;

public class FirstFragment extends Fragment {
    ArrayList<data> listData;
    Random r;

    public static FirstFragment newInstance(int page) {
        return new FirstFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_activity, container, false);

        //ui views...
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvCity = view.findViewById(R.id.tvcity);
        TextView tvNumber = view.findViewById(R.id.tvnumber);
        TextView tvAge = view.findViewById(R.id.tvAge);
        TextView tvHobby = view.findViewById(R.id.tvHobby);
        ImageView ivpic = view.findViewById(R.id.ivpic);

        // The list must exist before prepareData appends to it; recreating it here also keeps a
        // recreated view from doubling the entries.
        listData = new ArrayList<>();
        int arrayposition = prepareData();
        // The index is always in bounds because prepareData draws it from the list's own size.
        data details = listData.get(arrayposition);

        tvName.setText("Name: " + details.getName());
        tvCity.setText("City: " + details.getCity());
        tvNumber.setText("Number: " + details.getNumber());
        tvAge.setText("Age: " + details.getAge());
        tvHobby.setText("Interest: " + details.getHobby());
        ivpic.setImageResource(details.getImg_id());
        return view;
    }

    /**
     * Appends 13 fixed entries and returns a random index from 0 to 12 inclusive; calling it twice
     * on the same list would add duplicates and widen the range to 0 to 25.
     */
    public int prepareData() {

        listData.add(new data("Nira", "9000000001", "mumbai", R.drawable.ind1, "20", "Online Dating"));
        listData.add(new data("Tavi", "9000000002", "ahemadabad", R.drawable.ind2, "21", "Relationship"));
        listData.add(new data("Lumi", "9000000003", "surat", R.drawable.ind3, "19", "Friendship"));
        listData.add(new data("Zenia", "9000000004", "chennai", R.drawable.ind4, "24", "Friendship"));
        listData.add(new data("Orla", "9000000005", "delhi", R.drawable.ind5, "22", "Online Dating"));
        listData.add(new data("Veda", "9000000006", "delhi", R.drawable.ind6, "20", "Relationship"));
        listData.add(new data("Mavi", "", "pune", R.drawable.ind7, "19", "Online Dating"));
        listData.add(new data("Ilsa", "9000000002", "mumbai", R.drawable.ind8, "21", "Online Dating"));
        listData.add(new data("Quira", "not available number", "mumbai", R.drawable.ind9, "22", "Friendship"));
        listData.add(new data("yara", "-", "haidrabad", R.drawable.ind10, "20", "Relationship"));

        listData.add(new data("Brisa", "+1 555 010 0001", "Los angelis ", R.drawable.usa1, "21", "Relationship"));
        listData.add(new data("Calia", "+1 555 010 0002", "NewYork", R.drawable.usa2, "20", "Relationship"));
        listData.add(new data("Delora", "+1 555 010 0003", "NewYork", R.drawable.usa3, "22", "Online Dating"));

        return new Random().nextInt(listData.size());
    }
}
