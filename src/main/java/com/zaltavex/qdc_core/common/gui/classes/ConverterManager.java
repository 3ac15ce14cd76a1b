package com.zaltavex.qdc_core.common.gui.classes;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ConverterManager {
  public List<conversionItem> itemList = new ArrayList<conversionItem>();
  public final int numOfSegments;
  public conversionItem curConversion;
  public int curVal = 0;
  public int conversionResult;
  
  public String[] strParts;
  public String[] resultStrParts;
  
  public ConverterManager(int numOfSegments){
    this.numOfSegments=numOfSegments;
    strParts=new String[numOfSegments];
    resultStrParts=new String[numOfSegments+5];//add 5 incase and extra comma needs to be added to the result
    //initialize all the items that can be converted, upgrades first then downgrades
    itemList.add(new conversionItem(ENUMS.ParticleType.NATURE,100,true));//100 nature upgrade = 1 food
    itemList.add(new conversionItem(ENUMS.ParticleType.FOOD,100,true));//100 food upgrade = 1 metal
    itemList.add(new conversionItem(ENUMS.ParticleType.METAL,100,true));//100 metal upgrade = 1 gem
    itemList.add(new conversionItem(ENUMS.ParticleType.FOOD,25,false));//1 food downgrade = 25 nature
    itemList.add(new conversionItem(ENUMS.ParticleType.METAL,25,false));//1 metal downgrade = 25 food
    itemList.add(new conversionItem(ENUMS.ParticleType.GEM,25,false));//1 gem downgrade = 25 metal
  }
  public void refresh(){
    curConversion.refresh();
  }  
  public boolean doConversion(Player pe){
    refresh();//check against what the player has now, another option may have changed it
    if(curVal==0){return false;}//not allowed to convert zero
    if(curConversion.available.compareTo(new BigDecimal(curVal)) == -1){return false;}//not allowed to convert if you dont have enough
    convertParticleAmount();//ensure converion result is correct
    //first remove particles from your base stock based on sub amount
    ParticleCollection toRemove = new ParticleCollection();
    toRemove.add(new ParticleItem(curConversion.type,curVal));
    ParticleCollection toAdd = new ParticleCollection();
    toAdd.add(new ParticleItem(curConversion.resultType,conversionResult));
    Qdc.MSBox.particleBox.removeParticles(toRemove);
    Qdc.MSBox.particleBox.addParticles(toAdd);
    Qdc.MSBox.saveData(pe);
    return true;//success! conversion done
  }
  public void setConversionIndex(int index){
    curConversion=itemList.get(index);
    reset();//always reset before use
  }
  public boolean isValidNumberModification(int index,boolean isPos){
    //dont allow a digit above 9
    if(isPos==true){
      if(strParts[index].equals("9")){return false;}
    }else if(strParts[index].equals("0")){return false;}//dont allow the modification when it reaches zero

    //convert to number and see if result is valid
    int num = Integer.parseInt(strParts[index]);
    //modify num
    if(isPos==true){num=num+1;}else{num=num-1;}
    String str = "";
    for(int i=0;i<strParts.length;i++){
      if(i==index){str=str+num;}else{str=str+strParts[i];} 
    }
    int newVal = convertStrToNum(str);
    if(curConversion.isUpgrade==true){
      //only allow multiples of the min amount
      if(newVal%curConversion.minAmount!=0){return false;}
    }   
    if(curConversion.available.compareTo(new BigDecimal(newVal)) == -1){return false;}
    else{
      //dont forget to apply the modification to the num on the char array
      strParts[index]=""+num;
      //apply the new number to the cur value
      curVal=newVal;
      //now calculate the result 
      convertParticleAmount();    
      return true;//modification allowed        
    }   
  }
  public void reset(){
    if(curConversion.isUpgrade==true){
      initParts(curConversion.minAmount);//upgrading has constraints so init at min amount
    }else{
      initParts(1);//downgrading has no constraint
    }  
    convertParticleAmount();
  }
  private int convertStrToNum(String strVal) {
    return Integer.parseInt(strVal);
  }
  private void convertParticleAmount(){
    if(curConversion.isUpgrade==true){
      conversionResult= (curVal/curConversion.minAmount);
    }else{
      conversionResult= (curConversion.minAmount*curVal);    
    }

    generateResultStrArray();//generate the string array for display
  }
  private void generateResultStrArray(){
    //convert the conv result to a string
    String str =""+conversionResult;
    //loop through string and add a comma every 3 characters
    String res = "";
    int counter = 0;
    for(int i=str.length()-1; i > -1; i--){//cycle backwards
      if(counter ==3){counter=0;res = "," + res;}
      res=str.charAt(i)+res;
      counter++;
    }
    resultStrParts=new String[res.length()];
    for(int i=0;i<res.length();i++){
      resultStrParts[i]=""+res.charAt(i)+"";
    }
  }
  
  private void initParts(int num){
    String str =""+num;
    int rem=numOfSegments-str.length();
    for(int i=0;i<rem;i++){
      str="0"+str;
    }
    char[] parts=str.toCharArray();
    for(int i=0; i < parts.length;i++){
      strParts[i]=""+parts[i]+"";
    } 
    curVal=num;
  }
  public class conversionItem{
    public ENUMS.ParticleType type;
    public ENUMS.ParticleType resultType;
    public ItemStack iconFrom;
    public ItemStack iconTo;
    public int minAmount;
    private BigDecimal available;//amount available to the player to use
    boolean isUpgrade;
    public conversionItem(ENUMS.ParticleType type,int minAmount,boolean isUpgrade){
      this.isUpgrade=isUpgrade;
      this.type=type;
      this.minAmount=minAmount;
      getAndSetData();
    }
    public void refresh(){
      if(isUpgrade==true) {
        switch(type){
          case NATURE:{available=Qdc.MSBox.particleBox.NATURE.amount;break;}
          case FOOD:{available=Qdc.MSBox.particleBox.FOOD.amount;break;}
          case METAL:{available=Qdc.MSBox.particleBox.METAL.amount;break;}
          default:break;      
        }
      }else {
        switch(type){        
          case FOOD:{available=Qdc.MSBox.particleBox.FOOD.amount;break;}
          case METAL:{available=Qdc.MSBox.particleBox.METAL.amount;break;}
          case GEM:{available=Qdc.MSBox.particleBox.GEM.amount;break;}
          default:break;
        }
      }
    }
    private void getAndSetData(){
      if(isUpgrade==true) {       
        switch(type){
          case NATURE:{available=Qdc.MSBox.particleBox.NATURE.amount;iconFrom = new ItemStack(Items.POPPY);iconTo = new ItemStack(Items.APPLE);resultType=ENUMS.ParticleType.FOOD;break;}
          case FOOD:{available=Qdc.MSBox.particleBox.FOOD.amount;iconFrom = new ItemStack(Items.APPLE);iconTo = new ItemStack(Items.IRON_INGOT);resultType=ENUMS.ParticleType.METAL;break;}
          case METAL:{available=Qdc.MSBox.particleBox.METAL.amount;iconFrom = new ItemStack(Items.IRON_INGOT);iconTo = new ItemStack(Items.DIAMOND);resultType=ENUMS.ParticleType.GEM;break;}
          default:break;      
        }
      }else {
        switch(type){        
          case FOOD:{available=Qdc.MSBox.particleBox.FOOD.amount;iconFrom = new ItemStack(Items.APPLE);iconTo = new ItemStack(Items.POPPY);resultType=ENUMS.ParticleType.NATURE;break;}
          case METAL:{available=Qdc.MSBox.particleBox.METAL.amount;iconFrom = new ItemStack(Items.IRON_INGOT);iconTo = new ItemStack(Items.APPLE);resultType=ENUMS.ParticleType.FOOD;break;}
          case GEM:{available=Qdc.MSBox.particleBox.GEM.amount;iconFrom = new ItemStack(Items.DIAMOND);iconTo = new ItemStack(Items.IRON_INGOT);resultType=ENUMS.ParticleType.METAL;break;}
          default:break;      
        }
      }
    }       
  }    
}
