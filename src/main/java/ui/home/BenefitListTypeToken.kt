package ui.home

import app.models.Benefit
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

// Keeps the generic list type available to Gson at runtime.
class BenefitListTypeToken : TypeToken<ArrayList<Benefit>>()
