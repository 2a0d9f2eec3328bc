/*
 * Plain profile record: the constructor sets all six fields once and each getter returns one, with
 * no setters, so a built profile never changes.
 */
package hd.Top.numberdiary.models;

/**
 * One profile shown by FirstFragment.
 */
public class data {
    private String name, number, city, age, hobby;
    private int img_id;

    /**
     * The picture id comes fourth, between city and age, not last.
     */
    public data(String name, String number, String city, int img_id, String age, String hobby) {
        this.name = name;
        this.number = number;
        this.city = city;
        this.img_id = img_id;
        this.age = age;
        this.hobby = hobby;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getCity() {
        return city;
    }

    public int getImg_id() {
        return img_id;
    }

    public String getAge() {
        return age;
    }

    public String getHobby() {
        return hobby;
    }
}
