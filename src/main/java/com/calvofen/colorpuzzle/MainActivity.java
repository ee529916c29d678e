package com.calvofen.colorpuzzle;
// provisional (core)

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
