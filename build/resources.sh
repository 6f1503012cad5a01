#!/usr/bin/env bash
# The build's resource step (run by Maven in generate-sources, from the project root): puts the
# AARs' classes on the class path, compiles the app's resources with the libraries' through
# Debian's aapt v1, writes the R classes of the app and of each library, and tells Robolectric
# where the result is (com/android/tools/test_config.properties).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
ANDROID_ALL=$(ls "${MAVEN_REPO:-$HOME/.m2/repository}"/org/robolectric/android-all/15-robolectric-14663667-2/*.jar | head -1)
STAMP=$T/aapt/resources.ap_
if [ -f "$STAMP" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml pom.xml build -newer "$STAMP" | head -1)" ]; then
  exit 0
fi
rm -rf $T/aar $T/aapt $T/generated-sources/r
mkdir -p $T/aar $T/aapt $T/generated-sources/r $T/classes $T/test-classes

# Classes: the app's AARs into target/classes, the tests' own AARs into target/test-classes.
main_aars=$(tr ':' '\n' < $T/aars.txt)
for aar in $(tr ':' '\n' < $T/aars-test.txt); do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' R.txt AndroidManifest.xml 2>/dev/null || true
  out=$T/test-classes
  grep -qxF "$aar" <<< "$main_aars" && out=$T/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
  done
  if [ $out = $T/test-classes ]; then rm -rf "$dir"; fi
done

# aapt v1 refuses some of what newer AAR resources hold: inline material's <macro>s, write
# <id name/> as <item type="id">, drop format= from android: attr references, write fraction
# dimens as items, and let layouts declare ids that they reference before their definition.
perl -0777 -i -pe '
  BEGIN { for (glob("target/aar/*/res/values/values.xml")) { local $/; open F, $_; $t = <F>;
    $m{$1} = $2 while $t =~ m{<macro name="([^"]+)">([^<]*)</macro>}g } }
  s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
  1 while s{\@macro/([\w.]+)}{$m{$1}}ge;
  s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
  s{<attr format="[^"]*"\s+(name="android:)}{<attr $1}g;
  s{<dimen name="([^"]+)">([\d.]+%)</dimen>}{<item type="dimen" name="$1">$2</item>}g;
  s{"\@id/}{"\@+id/}g if $ARGV =~ m{/layout[^/]*/};
' $(find $T/aar -path '*/res/*' -name '*.xml')

# framework-res.apk is API 29: a small package "android" adds the newer public attrs and colours
# that the libraries use, with their ids from android-all's R classes.
grep -rhoE '(android:attr/|\?android:|android:|@android:color/)[A-Za-z0-9_]+' $T/aar/*/res | sed -E 's/.*[:/]//' | sort -u > $T/aapt/used
aapt dump resources $FRAMEWORK | grep -oE 'android:(attr|color)/[A-Za-z0-9_]+' | sed 's/.*\///' | sort -u > $T/aapt/have
X=$T/aapt/android
mkdir -p $X/res/values
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  for type in attr color; do
    javap -cp "$ANDROID_ALL" -constants "android.R\$$type" | grep -oE 'int [A-Za-z0-9_]+ = [0-9]+' |
    awk -v type=$type 'FILENAME != "-" { if (FILENAME ~ /used$/) u[$1] = 1; else h[$1] = 1; next }
      u[$2] && !h[$2] { printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, $2, $4
        if (type == "attr") print "<attr name=\"" $2 "\" format=\"float|dimension|integer|boolean|color|reference|string\"/>"
        else print "<color name=\"" $2 "\">#ff808080</color>" }' $T/aapt/used $T/aapt/have -
  done
  echo '</resources>'
} > $X/res/values/public.xml
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $X/AndroidManifest.xml
aapt package -f -x -M $X/AndroidManifest.xml -S $X/res -I $FRAMEWORK -F $X/android.apk > $T/aapt/log 2>&1 || { cat $T/aapt/log; exit 1; }

# One aapt run: the app's resources first, every AAR's after them.
lib_res=()
for dir in $T/aar/*/; do [ -d "$dir/res" ] && lib_res+=(-S "$dir/res"); done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${lib_res[@]}" \
  -I $FRAMEWORK -I $X/android.apk -m -J $T/generated-sources/r --output-text-symbols $T/aapt -F $T/aapt/resources.ap_.tmp \
  > $T/aapt/log 2>&1 || { cat $T/aapt/log; exit 1; }

# Each library's R class: the names in its own R.txt with the values of the app's R.txt.
for dir in $T/aar/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
  [ "$pkg" = com.mileria.vocabulary ] && continue
  out=$T/generated-sources/r/${pkg//.//}
  mkdir -p "$out"
  perl -e '
    open A, $ARGV[0]; while (<A>) { chomp; my ($k, $t, $n, $v) = split / /, $_, 4; $val{"$t/$n"} = [$k, $v] }
    open L, $ARGV[1]; while (<L>) { my (undef, $t, $n) = split / /; push @{$by{$t}}, $n if $val{"$t/$n"} && !$seen{"$t/$n"}++ }
    print "package $ARGV[2];\n\npublic final class R {\n";
    for $t (sort keys %by) {
      print "  public static final class $t {\n";
      for $n (@{$by{$t}}) { my ($k, $v) = @{$val{"$t/$n"}};
        print $k eq "int[]" ? "    public static final int[] $n = $v;\n" : "    public static final int $n = $v;\n" }
      print "  }\n";
    }
    print "}\n";
  ' $T/aapt/R.txt "$dir/R.txt" "$pkg" > "$out/R.java"
done

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$STAMP
android_custom_package=com.mileria.vocabulary
EOF
mv $T/aapt/resources.ap_.tmp $STAMP
